/*
 * Holds two Project lists under the JSON keys w and b; each is null until set.
 */
package com.fennoza.model.project;

import java.util.List;

public class ProjectMain {
    // field names match the JSON keys
    private List<Project> w;
    private List<Project> b;

    public List<Project> getW() {
        return w;
    }

    public void setW(List<Project> w) {
        this.w = w;
    }

    public List<Project> getB() {
        return b;
    }

    public void setB(List<Project> b) {
        this.b = b;
    }
}
