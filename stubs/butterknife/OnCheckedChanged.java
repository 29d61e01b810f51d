// Stand-in for ButterKnife's @OnCheckedChanged annotation (butterknife.OnCheckedChanged),
// which no registry serves.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method run when the compound button with the given id changes its checked state. The
 * binding itself is done by the class's $$ViewInjector.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnCheckedChanged {
    int value();
}
