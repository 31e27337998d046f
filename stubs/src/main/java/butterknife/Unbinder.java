/** Stand-in for ButterKnife's Unbinder: returned by ButterKnife.bind, implemented by the generated X_ViewBinding classes. */
package butterknife;

public interface Unbinder {
    /** Returned when the target has no generated binding. */
    Unbinder EMPTY = () -> { };

    void unbind();
}
