/*
 * Maps a numeric score onto the ten XmlEvaluationsIF levels in bands ten wide.
 */
package briviro.xml;

public class XmlEvaluationTools {

	public static final int getCharacteristicApproximation(double value) {
		
		// Each upper bound is inclusive: 10 gives LEVEL_NULL, 10.5 gives LEVEL_POOR and 90 gives
		// LEVEL_BRILLIANT. Negative values fall into LEVEL_NULL, and anything above 90, including
		// NaN, falls into LEVEL_SUPERHUMAN.
		if (value <= 10) {			
			return XmlEvaluationsIF.LEVEL_NULL;
		} else if (value <= 20) {
			return XmlEvaluationsIF.LEVEL_POOR;
		} else if (value <= 30) {
			return XmlEvaluationsIF.LEVEL_BELOWAVERAGE;
		} else if (value <= 40) {
			return XmlEvaluationsIF.LEVEL_AVERAGE;
		} else if (value <= 50) {
			return XmlEvaluationsIF.LEVEL_ABOVEAVERAGE;
		} else if (value <= 60) {
			return XmlEvaluationsIF.LEVEL_GOOD;
		} else if (value <= 70) {
			return XmlEvaluationsIF.LEVEL_VERYGOOD;
		} else if (value <= 80) {
			return XmlEvaluationsIF.LEVEL_EXCELLENT;
		} else if (value <= 90) {
			return XmlEvaluationsIF.LEVEL_BRILLIANT;
		} else {
			return XmlEvaluationsIF.LEVEL_SUPERHUMAN;
		}
	}

}
