package app.component;

/**
 * Abstract base listing the interfaces a fragment-level component must implement.
 */
public abstract class FragmentComponentBase implements ja.b_2.b_3, la.a_2 {
}
