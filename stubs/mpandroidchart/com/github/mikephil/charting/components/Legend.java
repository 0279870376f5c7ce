/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.components;

/**
 * A chart's legend. The stand-in draws none.
 */
public class Legend extends ComponentBase {
}
