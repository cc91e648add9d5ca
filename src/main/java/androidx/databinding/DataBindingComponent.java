package androidx.databinding;

/**
 * The binding component type the runtime refers to. No binding adapters need instances, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
