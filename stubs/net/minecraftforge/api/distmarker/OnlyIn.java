package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's side marker: the real loader strips the member on the other side. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
