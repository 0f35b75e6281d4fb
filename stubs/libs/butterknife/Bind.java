// Stand-in for the ButterKnife 7.x annotation butterknife.Bind (8.0.1, the served version, has no
// Bind): binding itself is done by the generated $$ViewBinder classes, so the annotation is inert.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
