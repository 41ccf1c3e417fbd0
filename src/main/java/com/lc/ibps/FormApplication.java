/*
 * Boots the form service as a Spring Boot application with service discovery, Feign clients,
 * Hystrix and async support, and loads extra beans from an XML context. Through the runner's ext()
 * hook, it hands the injected environment to a case-restore routine.
 */
package com.lc.ibps;

import com.lc.ibps.cloud.bootstrap.AbstractBasicCommandLineRunner;
import com.lc.ibps.cloud.bootstrap.IbpsApplication;
import com.lc.ibps.form.utils.CaseRestoreUtil;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.mongo.MongoDataAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.mongo.MongoAutoConfiguration;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ImportResource;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableAsync;

@EnableDiscoveryClient
@EnableFeignClients
@EnableHystrix
@EnableAsync
@SpringBootApplication
@ServletComponentScan
@EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class, DataSourceTransactionManagerAutoConfiguration.class, MongoAutoConfiguration.class, MongoDataAutoConfiguration.class})
@ImportResource(locations = {"classpath:conf/ibps-context.xml"})
public class FormApplication extends AbstractBasicCommandLineRunner{
	private static final Logger LOGGER = LoggerFactory.getLogger(FormApplication.class);
	
	// Field-injected, so it stays null until Spring populates this bean.
	@Autowired
	private Environment env;
	
	public static void main(String[] args) throws IOException {
		try {
			IbpsApplication.run(FormApplication.class, args);
		} catch (Exception e) {
			// Startup failures are logged with their stack trace, then rethrown so the launch
			// still fails rather than being swallowed.
			LOGGER.error(e.getMessage(), e);
			throw e;
		}
	}

	@Override
	protected void ext() {
		// Delegates to CaseRestoreUtil with the injected environment; what gets restored is
		// decided there.
		CaseRestoreUtil.autoRestore(env);
	}
}
