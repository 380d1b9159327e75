/*
 * Holds one sales plan as eight String fields, each with a plain getter and setter. Nothing is
 * parsed or validated: price, period, contractDuration and authend_date keep whatever text was
 * stored. Callers that need numbers or dates have to convert these values themselves.
 */
package tl.android.mod.menu.model;

public class SalesPlan {

    /**
     * The fields are package-private, so code in the same package can read and write them without
     * the accessors.
     */
    String authend_date;
    String contractDuration;
    String price;
    String description;
    String period;
    String salesType;
    String salesplanName;
    String salesplanId;

    public String getAuthend_date() {
        return authend_date;
    }

    public void setAuthend_date(String authend_date) {
        this.authend_date = authend_date;
    }

    public String getContractDuration() {
        return contractDuration;
    }

    public void setContractDuration(String contractDuration) {
        this.contractDuration = contractDuration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getSalesplanName() {
        return salesplanName;
    }

    public void setSalesplanName(String salesplanName) {
        this.salesplanName = salesplanName;
    }

    public String getSalesplanId() {
        return salesplanId;
    }

    public void setSalesplanId(String salesplanId) {
        this.salesplanId = salesplanId;
    }
}
