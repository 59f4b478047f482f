/*
 * Defines ten evaluation levels as integer codes from 1 to 10, and XmlEvaluationTools maps higher
 * scores to higher codes.
 */
package briviro.xml;

public interface XmlEvaluationsIF
{
	int LEVEL_NULL = 1;
	int LEVEL_POOR = 2;
	int LEVEL_BELOWAVERAGE = 3;
	int LEVEL_AVERAGE = 4;
	int LEVEL_ABOVEAVERAGE = 5;
	int LEVEL_GOOD = 6;
	int LEVEL_VERYGOOD = 7;
	int LEVEL_EXCELLENT = 8;
	int LEVEL_BRILLIANT = 9;
	int LEVEL_SUPERHUMAN = 10;
}
