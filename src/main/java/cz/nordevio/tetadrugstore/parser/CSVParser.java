/*
 * Reads separator-delimited text from a Reader one row at a time. The constructor buffers the
 * reader and consumes the header. Each next() call then returns the current row and reads ahead
 * the following one, so mLine always holds the row the next call will return. Callers loop on
 * next() until it returns null and then call close().
 */
package cz.nordevio.tetadrugstore.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Pattern;

/**
 * Nedokonalý CSV parser pro potřebu aplikace
 * @family cz.nordevio.tetadrugstore.parser
 * 
 */
public class CSVParser {

    private static final String DEFAULT_TOKEN_SEPARATOR  = ";";
    private static final String DEFAULT_QUOTE_SEPARATOR  = "\"";
    private static final int    DEFAULT_SKIP_LINES_AMOUNT = 1;
    private static final int    DEFAULT_TOKENS_PER_LINE  = 11;

    /**
     * Row read ahead; it is null once the reader is exhausted, which makes next() return null.
     */
    private       String         mLine;
    private       BufferedReader mReader;
    private final Pattern        mTokenSeparator;
    private final Pattern        mQuoteSeparator;
    private final int            mSkipLines;
    private final int            mTokensPerLine;

    private CSVParser(Reader reader,
                      String   tokenSeparator,
                      String   quoteSeparator,
                      int      skipLines,
                      int      tokensPerLine) throws IOException{

        mReader         = new BufferedReader(reader);
        mTokenSeparator = Pattern.compile(tokenSeparator);
        // The quote character is prefixed with a backslash so the regex matches it literally.
        mQuoteSeparator = Pattern.compile("\\" + quoteSeparator);
        mSkipLines      = skipLines;
        mTokensPerLine  = tokensPerLine;

        skipLines();
    }

    public CSVParser(Reader reader,
                     int    tokensPerLine) throws IOException{

        this(reader,
             DEFAULT_TOKEN_SEPARATOR,
             DEFAULT_QUOTE_SEPARATOR,
             DEFAULT_SKIP_LINES_AMOUNT,
             tokensPerLine);
    }

    public void close(){
        try {
            // Errors on close are ignored.
            mReader.close();
        }catch(IOException e){}
    }

    // Přeskočí hlavičku; mLine pak obsahuje první datový řádek
    private boolean skipLines()
                        throws IOException{

        // Reads mSkipLines + 1 lines so the last read lands on the first data row; with the
        // default of 1, lines one and two are read.
        for(int i = 0; i < mSkipLines + 1; i++)
            if((mLine = mReader.readLine()) == null)
                return false;

        return true;
    }

    public String[] next()
                        throws IOException{

        if(mLine == null)
            return null;

        // Quotes are deleted everywhere before splitting, and the limit keeps any extra separators
        // inside the last token; with 11 tokens, the line "a";"b" gives a and b followed by nine
        // nulls.
        String[] split = mTokenSeparator.split(mQuoteSeparator.matcher(mLine).replaceAll(""), mTokensPerLine);
        String[] out   = new String[mTokensPerLine];

        System.arraycopy(split, 0, out, 0, split.length);
        mLine = mReader.readLine();

        return out;
    }
}
