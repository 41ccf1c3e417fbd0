/*
 * When configured, copies a saved directory tree into a target directory; copy failures are
 * logged, not thrown.
 */
package com.lc.ibps.form.utils;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.util.FileSystemUtils;

public class CaseRestoreUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(CaseRestoreUtil.class);

	public static void autoRestore(Environment env) {
		String source = env.getProperty("case.restore.source");
		// Restoring is opt-in, so without a source the target property is not required either.
		if (source == null) {
			return;
		}
		// getRequiredProperty throws IllegalStateException when the target is unset, so a source
		// with no target fails the caller.
		String target = env.getRequiredProperty("case.restore.target");
		try {
			FileSystemUtils.copyRecursively(new File(source), new File(target));
			LOGGER.info("Cases restored from {} into {}", source, target);
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
}
