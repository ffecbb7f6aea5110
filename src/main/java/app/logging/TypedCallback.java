/*
 * Gives x1_2 a concrete, final generic type that TextRequest and Task use as their callback.
 */
package app.logging;

import com.google.android.gms.internal.ads.x1_2;

public final class TypedCallback<T> extends x1_2<T> {}
