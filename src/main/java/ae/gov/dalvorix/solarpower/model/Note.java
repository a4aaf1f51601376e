package ae.gov.dalvorix.solarpower.model;

import ae.gov.dalvorix.solarpower.NoteType;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Note {
    @Id
    private Long id;
    private String text;
    private NoteType type;

    @Generated
    public Note(Long id, String text, NoteType type) {
        this.id = id;
        this.text = text;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public NoteType getType() {
        return type;
    }

    public void setType(NoteType type) {
        this.type = type;
    }
}
