/*
 * Names three kinds of note content: text, list and picture.
 */
package ae.gov.dalvorix.solarpower;

public enum NoteType {
    TEXT, LIST, PICTURE
}
