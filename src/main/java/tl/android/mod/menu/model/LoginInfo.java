package tl.android.mod.menu.model;

/**
 * Plain holder of a device string and a time string. It is not Parcelable and carries no Gson
 * annotations.
 */
public class LoginInfo {
    String device, time;
    public LoginInfo(String device, String time){
        this.device = device;
        this.time = time;
    }

    public String getDevice() {
        return device;
    }

    public String getTime() {
        return time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
