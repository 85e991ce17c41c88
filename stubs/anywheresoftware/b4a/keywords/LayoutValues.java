// Stands in for B4A's LayoutValues: the device's scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public float Scale;
}
