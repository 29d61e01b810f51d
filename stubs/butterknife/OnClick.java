// Stand-in for ButterKnife's @OnClick annotation (butterknife.OnClick),
// which no registry serves.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method run when the view with the given id is clicked. The binding itself is done by the
 * class's $$ViewInjector.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int value();
}
