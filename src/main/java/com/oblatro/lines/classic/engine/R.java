package com.oblatro.lines.classic.engine;

public final class R {

	private R() {

	}
}
