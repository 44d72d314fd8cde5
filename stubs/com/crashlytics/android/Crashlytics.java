// Stand-in for the Crashlytics crash reporter (not served): the kit handed to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
