package ae.gov.dalvorix.solarpower.model;

import ae.gov.dalvorix.solarpower.R;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Appliance implements MultiItemEntity {
    @Id
    private Long id;
    private String name;
    private Long roomId;
    private int wattage;
    private double hoursPerDay;
    @DrawableRes
    private Integer imageId;
    private String imagePath;
    private int itemType;
    private boolean selected;
    private int selectedCount;
    private int dayPerMonth;
    private boolean isAdded;
    private int cycleTime;

    /* Initialising appliance on demand */
    public Appliance(String name, int wattage, double hoursPerDay) {
        this.name = name;
        this.wattage = wattage;
        this.hoursPerDay = hoursPerDay;
    }

    /* Initialising appliance per each room  */
    public Appliance(Long roomId, String name, int wattage, double hoursPerDay, Integer imageId, int dayPerMonth, int cycleTime) {
        this.roomId = roomId;
        this.name = name;
        this.wattage = wattage;
        this.hoursPerDay = hoursPerDay;
        this.imageId = imageId;
        this.dayPerMonth = dayPerMonth;
        this.isAdded = false;
        this.cycleTime = cycleTime;
    }

    public Appliance(int itemType) {
        this.itemType = itemType;
    }

    /* Initialising appliance for Adding button  */
    public Appliance(int itemType, Long roomId) {
        this.itemType = itemType;
        this.roomId = roomId;
        this.imageId = R.drawable.add_dialog_icon;
    }

    @Generated(hash = 1500348946)
    public Appliance(Long id, String name, Long roomId, int wattage,
                     double hoursPerDay, Integer imageId, String imagePath, int itemType,
                     boolean selected, int selectedCount, int dayPerMonth,
                     boolean isAdded, int cycleTime) {
        this.id = id;
        this.name = name;
        this.roomId = roomId;
        this.wattage = wattage;
        this.hoursPerDay = hoursPerDay;
        this.imageId = imageId;
        this.imagePath = imagePath;
        this.itemType = itemType;
        this.selected = selected;
        this.selectedCount = selectedCount;
        this.dayPerMonth = dayPerMonth;
        this.isAdded = isAdded;
        this.cycleTime = cycleTime;
    }

    @Generated(hash = 538649318)
    public Appliance() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public int getWattage() {
        return wattage;
    }

    /* Wattage multiplied by the selected count */
    public int getTotalWattage() {
        return wattage * Math.max(selectedCount, 1); // Min: 1
    }

    public void setWattage(int wattage) {
        this.wattage = wattage;
    }

    public double getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(double hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDayPerMonth() {
        return dayPerMonth;
    }

    public void setDayPerMonth(int dayPerMonth) {
        this.dayPerMonth = dayPerMonth;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void increaseSelectedCount(){
        selectedCount++;
    }

    public void decreaseSelectedCount(){
        selectedCount--;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean getIsAdded() {
        return this.isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public int getCycleTime() {
        return this.cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }
}
