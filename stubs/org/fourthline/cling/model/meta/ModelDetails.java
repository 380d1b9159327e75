// Stand-in for Cling ModelDetails (not served by any registry): a device model's description.
package org.fourthline.cling.model.meta;

public class ModelDetails {
    private final String modelDescription;

    public ModelDetails(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public String getModelDescription() {
        return modelDescription;
    }
}
