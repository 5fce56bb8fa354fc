/*
 * Offers a static init hook whose body is empty, so calling it has no effect.
 */
package com.zenbevio.bk;

import android.content.Context;

public class BkHelper {
    public static void init(final Context context) {
    }
}
