/*
 * An empty options type; BinderFuture's constructor accepts one and does nothing with it.
 */
package app.ads;

public class AdOptions {
}
