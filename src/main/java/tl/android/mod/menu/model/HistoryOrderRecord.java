/*
 * Plain holder for a library name with start and end values, set in one constructor call; it has
 * no JSON keys or Parcel support, and every field can be replaced through its setters.
 */
package tl.android.mod.menu.model;

public class HistoryOrderRecord {
    String library, auth_start, auth_end;
    public HistoryOrderRecord(String library, String start, String end){
        this.library = library;
        this.auth_start = start;
        this.auth_end = end;
    }

    public String getAuth_end() {
        return auth_end;
    }

    public String getAuth_start() {
        return auth_start;
    }

    public String getLibrary() {
        return library;
    }

    public void setAuth_end(String auth_end) {
        this.auth_end = auth_end;
    }

    public void setAuth_start(String auth_start) {
        this.auth_start = auth_start;
    }

    public void setLibrary(String library) {
        this.library = library;
    }
}
