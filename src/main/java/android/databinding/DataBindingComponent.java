package android.databinding;

/**
 * The binding adapters of this app are static (BindingUtils), so the component has no members.
 */
public interface DataBindingComponent {
}
