package androidx.databinding;

/**
 * The data-binding component that the binding compiler generates for an app module: it would carry
 * a getter for each instance binding adapter. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
