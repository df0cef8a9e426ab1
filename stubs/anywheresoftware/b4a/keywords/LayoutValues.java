// Stand-in for the toolkit runtime's screen size record: pixels and density.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
