package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point that only logs. MOD_ID also names the keybinding category.
 */
public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "daynightprogressbar";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Day/Night Progress Bar mod initialized!");
		// The actual HUD rendering is handled in the client-side initializer
	}
}
