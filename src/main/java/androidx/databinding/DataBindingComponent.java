package androidx.databinding;

/**
 * The component type the data-binding library looks up by name; this app binds no adapters
 * through it.
 */
public interface DataBindingComponent {
}
