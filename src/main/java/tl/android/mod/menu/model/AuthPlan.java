/*
 * String-only holder for an authorization period and the sales plan attached to it, exposed
 * through getters and setters. It has no SerializedName annotations, so Gson maps JSON keys
 * straight to these field names. It is not Parcelable itself; it crosses a parcel only inside the
 * JSON string that AuthProductSalesplan.Response writes.
 */
package tl.android.mod.menu.model;

public class AuthPlan {
    /**
     * Times and price stay raw strings; nothing here parses them or checks their format.
     */
    String authEndTime;
    String authStartTime;
    String salesPlanId;
    String salesPlanName;
    String salesPrice;
    String salesShortDesc;
    String salesType;
    String unsubscribeOnline;

    public String getAuthEndTime() {
        return authEndTime;
    }

    public String getAuthStartTime() {
        return authStartTime;
    }

    public String getSalesPlanId() {
        return salesPlanId;
    }

    public String getSalesPlanName() {
        return salesPlanName;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getSalesShortDesc() {
        return salesShortDesc;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getUnsubscribeOnline() {
        return unsubscribeOnline;
    }

    public void setAuthEndTime(String authEndTime) {
        this.authEndTime = authEndTime;
    }

    public void setAuthStartTime(String authStartTime) {
        this.authStartTime = authStartTime;
    }

    public void setSalesPlanId(String salesPlanId) {
        this.salesPlanId = salesPlanId;
    }

    public void setSalesPlanName(String salesPlanName) {
        this.salesPlanName = salesPlanName;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSalesShortDesc(String salesShortDesc) {
        this.salesShortDesc = salesShortDesc;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setUnsubscribeOnline(String unsubscribeOnline) {
        this.unsubscribeOnline = unsubscribeOnline;
    }
}
