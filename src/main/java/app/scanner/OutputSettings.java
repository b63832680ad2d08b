package app.scanner;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Object representing settings for output.
 */
public class OutputSettings implements Cloneable
{

	public EscapeMode escapeMode = EscapeMode.DEFAULT;
	public Charset charset;
	public ThreadLocal<CharsetEncoder> encoderLocal = new ThreadLocal<CharsetEncoder>(); // initialize on first read.
	public Syntax syntax = Syntax.DEFAULT;
	public boolean prettyPrint = true;
	public boolean outline = false;
	public int indentAmount = 1;

	public CharsetEncoder updateEncoder()
	{
		final CharsetEncoder encoder = charset.newEncoder();
		encoderLocal.set(encoder);
		coreCharset = Mode.fromName(encoder.charset().name());
		return encoder;
	}

	public Mode coreCharset;

	public OutputSettings()
	{
		short seed = (short) (MersenneTwister.nextInt() ^ 0xffff90ea);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while(reader.hasNext())
		{
			int c = reader.next();
			GlyphMap map = GlyphMap.of(c);
			codes[i] = map.fromOffset(map.toOffset(c) - (seed ^ i));
			i++;
		}
		setCharset(Charset.forName(new String(codes, 0, i)));
	}

	public EscapeMode getEscapeMode()
	{
		return escapeMode;
	}

	public OutputSettings setEscapeMode(EscapeMode escapeMode)
	{
		this.escapeMode = escapeMode;
		return this;
	}

	public Charset getCharset()
	{
		return charset;
	}

	public OutputSettings setCharset(String charset)
	{
		setCharset(Charset.forName(charset));
		return this;
	}

	public OutputSettings setCharset(Charset charset)
	{
		this.charset = charset;
		return this;
	}

	public CharsetEncoder getEncoder()
	{
		CharsetEncoder encoder = encoderLocal.get();
		return encoder != null ? encoder : updateEncoder();
	}

	public OutputSettings setSyntax(Syntax syntax)
	{
		this.syntax = syntax;
		return this;
	}

	public Syntax getSyntax()
	{
		return syntax;
	}

	/**
	 * Set if Pretty Print is enabled.
	 *
	 * @param pretty if {@code true} pretty printing is enabled.
	 *
	 * @return this OutputSettings, for chaining
	 */
	public OutputSettings setPrettyPrint(boolean pretty)
	{
		this.prettyPrint = pretty;
		return this;
	}

	/**
	 * Get if pretty printing is enabled. Default is true.
	 *
	 * @return if pretty printing is enabled.
	 */
	public boolean isPrettyPrint()
	{
		return prettyPrint;
	}

	/**
	 * Enable or disable Outline mode.
	 *
	 * @param outlineMode if {@code true} outline mode is enabled.
	 * @return this OutputSettings, for chaining
	 */
	public OutputSettings setOutline(boolean outlineMode)
	{
		this.outline = outlineMode;
		return this;
	}

	/**
	 * Get if outline mode is enabled. Default is false.
	 *
	 * @return if outline mode is enabled.
	 */
	public boolean isOutline()
	{
		return outline;
	}

	/**
	 * Get the current tag indent amount, used when pretty printing.
	 *
	 * @return the current indent amount
	 */
	public int getIndentAmount()
	{
		return indentAmount;
	}

	/**
	 * Set the indent amount for pretty printing.
	 *
	 * @param indentAmount the indent amount. Must be {@code >= 0}.
	 *
	 * @return this OutputSettings, for chaining
	 */
	public OutputSettings setIndentAmount(int indentAmount)
	{
		Preconditions2.checkArgument(indentAmount >= 0);
		this.indentAmount = indentAmount;
		return this;
	}

	@Override
	public OutputSettings clone()
	{
		OutputSettings clone;
		try
		{
			clone = (OutputSettings) super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}
		clone.setCharset(charset.name());
		clone.escapeMode = EscapeMode.valueOf(escapeMode.name());
		return clone;
	}
}
