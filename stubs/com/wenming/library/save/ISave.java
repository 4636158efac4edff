/*
 * Stand-in for LogReport 1.0.x (com.wenming.library.save.ISave): the type of a log saver handed to
 * LogReport.setLogSaver(); the stand-in writes no logs, so it has no members.
 */
package com.wenming.library.save;

public interface ISave {
}
