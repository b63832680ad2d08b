/*
 * Holds the state of one tree entry through plain getters and setters, with no logic of its own.
 * It keeps label, value and description text, a level, expanded and selected flags, a DeviceType
 * parent and a child map keyed by Integer. Nothing here links parent and children or keeps level
 * in step with depth; callers set each field.
 */
package app.scanner;

import java.util.HashMap;

public class TreeNode3 {

    public String label;
    public String value;
    public String description;
    public DeviceType parent;
    public int level;
    public boolean expanded;
    public boolean selected;
    /**
     * There is no setter and the constructor leaves this null, so getChildren() returns null until
     * the public field is assigned.
     */
    public HashMap<Integer, TreeNode3> children;

    public TreeNode3() {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public HashMap<Integer, TreeNode3> getChildren() {
        return this.children;
    }

    public String getDescription() {
        return this.description;
    }

    public DeviceType getParent() {
        return this.parent;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setParent(DeviceType parent) {
        this.parent = parent;
    }
}
