/*
 * Counts down from now to a future date on an Android CountDownTimer, splitting each tick's
 * remaining milliseconds into days, hours, minutes and seconds for a callback. The constructor
 * checks its inputs and starts the timer at once, so ticks begin on construction; stop cancels it.
 */
package com.bradeza.android.service;

import android.os.CountDownTimer;

import java.util.Date;

public class CountDownService
{
	private static final long MILLIS_IN_SECOND = 1000;
	private static final long MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60;
	private static final long MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60;
	private static final long MILLIS_IN_DAY = MILLIS_IN_HOUR * 24;

	private CountDownTimer timer;

	public CountDownService(Date futureDate, long tickInterval, CountDownCallback callback)
	{
		Date today = new Date();
		// A date equal to now is not before it, so it passes and gives a zero-length countdown.
		if (futureDate == null || futureDate.before(today))
		{
			throw new IllegalArgumentException("Invalid countdown future date value");
		}

		if (tickInterval <= 0)
		{
			throw new IllegalArgumentException("Invalid countdown interval value");
		}

		if (callback == null)
		{
			throw new IllegalArgumentException("Invalid countdown callback");
		}

		// The length comes from the same today value used in the check above, so it is never
		// negative.
		this.timer = new CountDownTimer(futureDate.getTime() - today.getTime(), tickInterval)
		{

			@Override
			public void onTick(long millisUntilFinished)
			{
				// With 90,061,000 ms left: 1 day, remainder 3,661,000 gives 1 hour, remainder
				// 61,000 gives 1 minute, remainder 1,000 gives 1 second.
				long days = millisUntilFinished / MILLIS_IN_DAY;
				long hours = (millisUntilFinished % MILLIS_IN_DAY) / MILLIS_IN_HOUR;
				long minutes = ((millisUntilFinished % MILLIS_IN_DAY) % MILLIS_IN_HOUR) / MILLIS_IN_MINUTE;
				long seconds = (((millisUntilFinished % MILLIS_IN_DAY) % MILLIS_IN_HOUR) % MILLIS_IN_MINUTE) / MILLIS_IN_SECOND;

				callback.onTick(days, hours, minutes, seconds);
			}

			@Override
			public void onFinish()
			{
				callback.onFinish();
			}
		};

		this.timer.start();
	}

	public void stop()
	{
		timer.cancel();
	}

	public interface CountDownCallback
	{
		void onTick(long days, long hours, long mins, long secs);
		void onFinish();
	}

}
