package briviro.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The Java version check refuses versions before 1.4 and accepts the later ones, new version
 * strings included.
 */
class ApplicationTest
{
	@Test
	void versionCheckRefusesOlderThan14AndAccepts17()
	{
		assertFalse(Application.isVersionValid("1.3.1"));
		assertTrue(Application.isVersionValid("1.4.2"));
		assertTrue(Application.isVersionValid("17.0.15"));
	}
}
