/*
 * Declares an empty final class with no fields or methods.
 */
package com.dradetor.eunkecitylib;

public final class Placeholder {
}
