package com.oblatro.lines.classic.level;

public final class R {

	private R() {

	}
}
