package rikka.shizuku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.io.pem.PemGenerationException;

public class PemObjectImpl
    implements PemGenerator
{
    /**
     * Shared by every header-less instance and cannot be modified.
     */
    private static final List EMPTY_HEADERS = Collections.unmodifiableList(new ArrayList());

    private String type;
    private List headers;
    private byte[] content;

    /**
     * Generic constructor for object without headers.
     *
     * @param type  pem object type.
     * @param content  the binary content of the object.
     */
    public PemObjectImpl(String type, byte[] content)
    {
        this(type, EMPTY_HEADERS, content);
    }

    /**
     * Generic constructor for object with headers.
     *
     * @param type  pem object type.
     * @param headers  the headers of the object.
     * @param content  the binary content of the object.
     */
    public PemObjectImpl(String type, List headers, byte[] content)
    {
        this.type = type;
        // This is a read-only view, so getHeaders cannot change the list, but later changes to the
        // passed list still show. Null headers throw NullPointerException.
        this.headers = Collections.unmodifiableList(headers);
        // Stored without copying; getContent returns this same array.
        this.content = content;
    }

    /**
     * Already a PEM object, so it returns itself.
     */
    @Override
    public PemObjectImpl generatePem() throws PemGenerationException{return this;}

    /**
     * Return the binary content.
     *
     * @return the binary content.
     */
    public byte[] getContent()
    {
        return content;
    }

    /**
     * Return the headers
     *
     * @return a list of the headers carried by this object (possibly empty).
     */
    public List getHeaders()
    {
        return headers;
    }

    /**
     * Return the type
     *
     * @return the Pem object type
     */
    public String getType()
    {
        return type;
    }
}
