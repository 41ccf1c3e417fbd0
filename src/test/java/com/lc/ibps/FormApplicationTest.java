/*
 * Tests that starting FormApplication copies a nested saved file into the target directory, and
 * that starting with a source but no target throws.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lc.ibps.cloud.bootstrap.IbpsApplication;

class FormApplicationTest {
	@Test
	void startRestoresSavedCases(@TempDir Path dir) throws Exception {
		Path saved = Files.createDirectories(dir.resolve("saved/sub"));
		Files.write(saved.resolve("case.txt"), "form".getBytes());
		// Port 0 takes a free random port, so runs don't clash; the context is closed right after
		// startup.
		IbpsApplication.run(FormApplication.class, "--server.port=0", "--case.restore.source=" + dir.resolve("saved"), "--case.restore.target=" + dir.resolve("cases")).close();
		// The file sits in a subdirectory, so this also checks that the copy is recursive.
		assertEquals("form", new String(Files.readAllBytes(dir.resolve("cases/sub/case.txt"))));
	}

	@Test
	void failedStartThrows(@TempDir Path dir) {
		// Only a source is passed, with no case.restore.target.
		assertThrows(Exception.class, () -> FormApplication.main(new String[] {"--server.port=0", "--case.restore.source=" + dir}));
	}
}
