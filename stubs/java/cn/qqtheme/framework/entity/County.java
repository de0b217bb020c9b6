/*
 * Stand-in for AndroidPicker's County (cn.qqtheme.framework, not served by Maven Central): a district,
 * read from the app's city.json.
 */
package cn.qqtheme.framework.entity;

public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
