// Stand-in for ButterKnife's @InjectView annotation (butterknife.InjectView),
// which no registry serves.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field bound to the view with the given id. The binding itself is done by the class's
 * $$ViewInjector.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectView {
    int value();
}
