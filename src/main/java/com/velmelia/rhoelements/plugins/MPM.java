package com.velmelia.rhoelements.plugins;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.LogEntry;

/**
 * The link to the mobile payment module (MPM): Open opens the IO stream to the module's controller (the device node
 * that its first parameter names), each command goes out as one line - the command's name and its parameters,
 * separated by commas - and each line that the module sends back ("method,data") reaches the listeners as an
 * MPMEventData.
 */
public class MPM
{
	private final List<MPMEventClassListener> listeners = new ArrayList<MPMEventClassListener>();
	private InputStream in = null;
	private OutputStream out = null;
	private Thread reader = null;

	public synchronized void addEventListener(MPMEventClassListener listener)
	{
		listeners.add(listener);
	}

	public void Open(String[] parts)
	{
		Close();
		if (parts == null || parts.length == 0 || parts[0].trim().length() == 0)
		{
			log(LogEntry.PB_LOG_ERROR, "MPM: no device to open");
			return;
		}
		String device = parts[0].trim();
		try
		{
			synchronized (this)
			{
				out = new FileOutputStream(device, true);
				in = new FileInputStream(device);
			}
		}
		catch (IOException e)
		{
			log(LogEntry.PB_LOG_ERROR, "MPM: cannot open " + device + ": " + e.getMessage());
			Close();
			return;
		}
		final InputStream stream = in;
		reader = new Thread(new Runnable()
		{
			public void run()
			{
				read(stream);
			}
		}, "MPM reader");
		reader.setDaemon(true);
		reader.start();
	}

	public void Close()
	{
		InputStream input;
		OutputStream output;
		synchronized (this)
		{
			input = in;
			output = out;
			in = null;
			out = null;
			reader = null;
		}
		closeQuietly(input);
		closeQuietly(output);
	}

	private synchronized boolean isOpen()
	{
		return out != null;
	}

	public void MenuChoiceSelection(String[] parts) { send("MenuChoiceSelection", parts); }

	public void EnableKeyPad() { send("EnableKeyPad"); }

	public void DisableKeyPad() { send("DisableKeyPad"); }

	public void EnableKeyBeep() { send("EnableKeyBeep"); }

	public void DisableKeyBeep() { send("DisableKeyBeep"); }

	public void GetCardData(String[] parts) { send("GetCardData", parts); }

	public void PromptMessage(String[] parts) { send("PromptMessage", parts); }

	public void DataEntryRequest(String[] parts) { send("DataEntryRequest", parts); }

	public void GetPinBlock(String[] parts) { send("GetPinBlock", parts); }

	public void CancelCommand() { send("CancelCommand"); }

	public void QueryBatteryLevel() { send("QueryBatteryLevel"); }

	public void CreateMAC(String data) { send("CreateMAC", new String[] { data }); }

	public void ValidateMAC(String[] parts) { send("ValidateMAC", parts); }

	public void CompleteOnlineEMV(String[] parts) { send("CompleteOnlineEMV", parts); }

	public void GetEMVTags(String[] parts) { send("GetEMVTags", parts); }

	public void SetEMVTags(String[] parts) { send("SetEMVTags", parts); }

	public void AuthorizeCard(String[] parts) { send("AuthorizeCard", parts); }

	public void RemoveCard(String[] parts) { send("RemoveCard", parts); }

	private void send(String command)
	{
		send(command, new String[0]);
	}

	private void send(String command, String[] parts)
	{
		StringBuilder line = new StringBuilder(command);
		if (parts != null)
		{
			for (String part : parts)
			{
				line.append(',').append(part == null ? "" : part.trim());
			}
		}
		line.append("\r\n");
		synchronized (this)
		{
			if (out == null)
			{
				log(LogEntry.PB_LOG_WARNING, "MPM: not open, " + command + " not sent");
				return;
			}
			try
			{
				out.write(line.toString().getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
			catch (IOException e)
			{
				log(LogEntry.PB_LOG_ERROR, "MPM: " + command + " failed: " + e.getMessage());
			}
		}
	}

	private void read(InputStream stream)
	{
		try
		{
			BufferedReader lines = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			String line;
			while ((line = lines.readLine()) != null)
			{
				if (line.length() == 0)
				{
					continue;
				}
				int comma = line.indexOf(',');
				String method = comma < 0 ? line : line.substring(0, comma);
				String data = comma < 0 ? "" : line.substring(comma + 1);
				fire(new MPMEventData(this, data, method));
			}
		}
		catch (IOException e)
		{
			if (isOpen())
			{
				log(LogEntry.PB_LOG_ERROR, "MPM: read failed: " + e.getMessage());
			}
		}
	}

	private void fire(MPMEventData event)
	{
		List<MPMEventClassListener> current;
		synchronized (this)
		{
			current = new ArrayList<MPMEventClassListener>(listeners);
		}
		for (MPMEventClassListener listener : current)
		{
			listener.handleMPMEventClassEvent(event);
		}
	}

	private static void log(int severity, String message)
	{
		Common.logger.add(new LogEntry(severity, message));
	}

	private static void closeQuietly(java.io.Closeable c)
	{
		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (IOException e)
			{
				// already closed
			}
		}
	}
}
