package com.quatenex.doctor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads android.os.Build$VERSION through the system class loader, where the JVM's
 * uninstrumented android-all cannot initialize it; RxJava then runs as on a plain JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
