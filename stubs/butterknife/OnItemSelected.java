// Stand-in for ButterKnife's @OnItemSelected annotation (butterknife.OnItemSelected),
// which no registry serves.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method run when an item of the adapter view with the given id is selected. The binding
 * itself is done by the class's $$ViewInjector.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnItemSelected {
    int value();
}
