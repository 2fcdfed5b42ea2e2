/*
 * Implements OooO0O0_2 by returning a new o00Ooo from each OooO00o call. Each one is built from
 * the app's package name, a null, 8000 twice and true.
 */
package com.ys.resemble.player;

import android.content.Context;

import chuangyuan.ycj.videolibrary.OooO0OO.OooO0O0_2;

import com.google.android.exoplayer2.upstream.OooOo00;
import com.google.android.exoplayer2.upstream.o00Ooo;

public class HttpDataSourceProvider implements OooO0O0_2 {
    private Context context;

    public HttpDataSourceProvider(Context context) {
        this.context = context;
    }

    @Override
    public OooOo00.OooO00o_2 OooO00o() {
        return new o00Ooo(context.getPackageName(), null, 8000, 8000, true);
    }
}
