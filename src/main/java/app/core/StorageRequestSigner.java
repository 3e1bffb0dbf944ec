/*
 * Signs storage-service HTTP requests with the SharedKey scheme. For account-key credentials it
 * stamps an x-ms-date header and builds a canonical string from the method, selected standard
 * headers, the sorted x-ms- headers and the account-qualified resource path with its query
 * parameters. It then takes a Base64 HMAC of that string through computeHmac256 and writes it into
 * an Authorization header. The table variant uses a shorter canonical form with only the date and
 * the comp parameter. Credentials of any class other than exactly AccountKeyCredentials leave the
 * request unsigned, and the two capability checks let callers learn this beforehand.
 */
package app.core;

import com.microsoft.azure.storage.StorageException;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class StorageRequestSigner
{

    /**
     * Private Default Ctor
     */
    private StorageRequestSigner()
    {
        // No op
    }

    

    /**
     * Classes are compared exactly, so subclasses of either credentials type return false. Shared
     * access credentials can build a client even though they cannot sign.
     */
    public static boolean canCredentialsGenerateClient(final AccountCredentials credentials)
    {
        return canCredentialsSignRequest(credentials) || credentials.getClass().equals(SharedAccessCredentials.class);
    }

    

    /**
     * True only for AccountKeyCredentials itself; only these credentials take the signing branches
     * below.
     */
    public static boolean canCredentialsSignRequest(final AccountCredentials credentials)
    {
        return credentials.getClass().equals(AccountKeyCredentials.class);
    }

    

    /**
     * Synchronized on the class, so calls from all threads run one at a time while they use the
     * credentials' HMAC object. It returns null for other credential types, which the signing
     * methods never pass in because they check the same class first.
     */
    public synchronized static String computeHmac256(final AccountCredentials credentials, final String stringToSign)
            throws InvalidKeyException
    {
        if (credentials.getClass().equals(AccountKeyCredentials.class))
        {
            byte[] utf8Bytes;
            try
            {
                // Every JVM supports UTF-8, so this catch only turns a checked exception into an
                // unchecked one.
                utf8Bytes = stringToSign.getBytes("UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                throw new IllegalArgumentException(e);
            }

            return Base64Codec.encode(((AccountKeyCredentials) credentials).getHmac256().doFinal(utf8Bytes));
        }
        else
        {
            return null;
        }
    }

    

    

    /**
     * Mutates the request: it overwrites x-ms-date, then sets Authorization. Call it only after
     * every header the canonical string reads has been set, because headers added later are not
     * covered by the signature.
     */
    public static void signBlobQueueAndFileRequest(final AccountCredentials credentials, final HttpURLConnection request,
            final long contentLength, RequestContext opContext) throws InvalidKeyException, StorageException
    {
        if (credentials.getClass().equals(AccountKeyCredentials.class))
        {
            // A fresh context is created only so the debug log call below has one to write to.
            if (opContext == null)
            {
                opContext = new RequestContext();
            }

            // set x-ms-date header
            request.setRequestProperty("x-ms-date", RequestUtils.getGMTTime());

            final String accountName = credentials.getAccountName();

            // Both -1 and 0 produce an empty length line below; anything lower is rejected before
            // the request is read further.
            if (contentLength < -1L)
            {
                throw new InvalidParameterException("ContentLength must be set to -1 or positive Long value.");
            }

            final URL url = request.getURL();
            request.getRequestMethod();
            final String contentType = RequestUtils.getStandardHeaderValue(request, "Content-Type");

            // standard headers, one per line
            final StringBuilder canonicalizedString = new StringBuilder(300);
            canonicalizedString.append(request.getRequestMethod());
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "Content-Encoding"));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "Content-Language"));
            // A 512-byte body writes 512 here, while -1 or 0 writes an empty line.
            canonicalizedString.append("\n").append(contentLength <= 0L ? "" : String.valueOf(contentLength));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "Content-MD5"));
            canonicalizedString.append("\n").append(contentType == null ? "" : contentType);
            canonicalizedString.append("\n")
                    .append(RequestUtils.getStandardHeaderValue(request, "x-ms-date").equals("") ? null : "");
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "If-Modified-Since"));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "If-Match"));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "If-None-Match"));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "If-Unmodified-Since"));
            canonicalizedString.append("\n").append(RequestUtils.getStandardHeaderValue(request, "Range"));

            // x-ms- headers, lower-cased and sorted by name
            final Map<String, List<String>> headers = request.getRequestProperties();
            final ArrayList<String> msHeaderNames = new ArrayList<>();
            // Names are matched case-insensitively by lower-casing in the US locale, so
            // X-MS-Meta-Name becomes x-ms-meta-name. The x-ms-date header set above is included in
            // this list.
            for (final String headerName : headers.keySet())
            {
                if (headerName.toLowerCase(RequestUtils.LOCALE_US).startsWith("x-ms-"))
                {
                    msHeaderNames.add(headerName.toLowerCase(RequestUtils.LOCALE_US));
                }
            }
            Collections.sort(msHeaderNames);

            for (final String headerName : msHeaderNames)
            {
                final StringBuilder headerLine = new StringBuilder(headerName);
                final ArrayList<String> headerValues = new ArrayList<>();

                // find the values of the header regardless of the case of its name
                List<String> rawValues = null;
                for (final Map.Entry<String, List<String>> entry : headers.entrySet())
                {
                    if (entry.getKey().toLowerCase(RequestUtils.LOCALE_US).equals(headerName))
                    {
                        rawValues = entry.getValue();
                        break;
                    }
                }
                if (rawValues != null)
                {
                    for (final String value : rawValues)
                    {
                        headerValues.add(RequestUtils.trimStart(value));
                    }
                }

                // Values follow the name as name:v1,v2, each with leading whitespace trimmed and
                // the ignored-character pattern removed. For example, values " a" and "b" give
                // x-ms-meta-x:a,b.
                String delimiter = ":";
                boolean appendHeader = false;
                for (final String value : headerValues)
                {
                    if (value != null)
                    {
                        appendHeader = true;
                    }
                    final String cleanedValue = HeaderPatterns.IGNORED_CHARACTERS.matcher(value)
                            .replaceAll(Matcher.quoteReplacement(""));
                    headerLine.append(delimiter);
                    headerLine.append(cleanedValue);
                    delimiter = ",";
                }

                // A header with no values adds no line at all.
                if (appendHeader)
                {
                    canonicalizedString.append("\n");
                    canonicalizedString.append(headerLine.toString());
                }
            }

            // canonicalized resource with the sorted, lower-cased query parameters
            final StringBuilder canonicalizedResource = new StringBuilder("/" + accountName + url.getPath());
            // A query without any = sign adds nothing, so the resource is just /account/path.
            if (url.getQuery() != null && url.getQuery().contains("="))
            {
                final Map<String, String[]> queryParameters = QueryStrings.parseQueryString(url.getQuery());
                final HashMap<String, String> lowerCaseParameters = new HashMap<>();
                for (final Map.Entry<String, String[]> entry : queryParameters.entrySet())
                {
                    // Repeated parameters are sorted and comma-joined into one value, so a=2&a=1
                    // gives a:1,2.
                    final List<String> values = Arrays.asList(entry.getValue());
                    Collections.sort(values);
                    final StringBuilder joinedValues = new StringBuilder();
                    for (final String value : values)
                    {
                        if (joinedValues.length() > 0)
                        {
                            joinedValues.append(",");
                        }
                        joinedValues.append(value);
                    }
                    lowerCaseParameters.put(entry.getKey() == null ? null : entry.getKey().toLowerCase(RequestUtils.LOCALE_US),
                            joinedValues.toString());
                }

                final ArrayList<String> parameterNames = new ArrayList<>(lowerCaseParameters.keySet());
                Collections.sort(parameterNames);
                // For account acct, path /c/b and query restype=container&comp=list, this yields
                // /acct/c/b, then comp:list, then restype:container, each on its own line.
                for (final String parameterName : parameterNames)
                {
                    final String parameterLine = StringBuilders.of(parameterName, ":")
                            .append(lowerCaseParameters.get(parameterName)).toString();
                    canonicalizedResource.append("\n");
                    canonicalizedResource.append(parameterLine);
                }
            }

            // The resource block follows the last header line after a single newline.
            final String stringToSign = Strings.appendAndBuild(canonicalizedString, "\n", canonicalizedResource.toString());

            final String computedBase64Signature = computeHmac256(credentials, stringToSign);

            StorageLogger.debug(opContext, "Signing %s", stringToSign);

            // The header takes the form SharedKey account:signature, with the Base64 HMAC from
            // computeHmac256 as the signature.
            request.setRequestProperty("Authorization",
                    Strings.concat("SharedKey ", credentials.getAccountName(), ":", computedBase64Signature));
        }
    }

    /**
     * Adds a SharedKey signature header to the specified table request.
     *
     * @param credentials   the credentials to sign the request with.
     * @param request       an {@link HttpURLConnection} object that represents the request to sign.
     * @param contentLength the content length of the request, or -1.
     * @param opContext     a {@link RequestContext} object that represents the context for the operation.
     */
    public static void signTableRequest(final AccountCredentials credentials, final HttpURLConnection request, final long contentLength,
            RequestContext opContext) throws InvalidKeyException, StorageException
    {
        // Same guard as the blob signer: other credential types leave the request untouched.
        if (credentials.getClass().equals(AccountKeyCredentials.class))
        {
            if (opContext == null)
            {
                opContext = new RequestContext();
            }

            // set x-ms-date header
            request.setRequestProperty("x-ms-date", RequestUtils.getGMTTime());

            final String accountName = credentials.getAccountName();

            if (contentLength < -1L)
            {
                throw new InvalidParameterException("ContentLength must be set to -1 or positive Long value.");
            }

            // build the string to sign for the Table SharedKey canonicalization
            final URL url = request.getURL();
            request.getRequestMethod();
            final String contentType = RequestUtils.getStandardHeaderValue(request, "Content-Type");
            // Unlike the blob form, only the method, Content-MD5, Content-Type and date enter the
            // header part; no x-ms- headers or other standard headers are covered.
            final StringBuilder canonicalizedString = new StringBuilder(200).append(request.getRequestMethod());
            final String contentMd5 = RequestUtils.getStandardHeaderValue(request, "Content-MD5");
            canonicalizedString.append("\n").append(contentMd5).append("\n").append(contentType);
            final String date = RequestUtils.getStandardHeaderValue(request, "x-ms-date");
            canonicalizedString.append("\n").append(date.equals("") ? null : date);

            final StringBuilder canonicalizedResource = new StringBuilder("/" + accountName + url.getPath());
            // Only the comp query parameter is kept in the resource, so ?comp=acl&x=1 on path /t
            // gives /acct/t?comp=acl.
            final String[] compValues = (String[]) QueryStrings.parseQueryString(url.getQuery()).get("comp");
            if (compValues != null)
            {
                final List<String> values = Arrays.asList(compValues);
                Collections.sort(values);
                // Several comp values are sorted and comma-joined after a single ?comp=, so
                // comp=b&comp=a gives ?comp=a,b.
                canonicalizedResource.append("?comp=");
                final StringBuilder joinedValues = new StringBuilder();
                for (final String value : values)
                {
                    if (joinedValues.length() > 0)
                    {
                        joinedValues.append(",");
                    }
                    joinedValues.append(value);
                }
                canonicalizedResource.append(joinedValues);
            }

            // The resource is appended to the same builder after one newline, so
            // canonicalizedString holds the full string to sign from here on.
            final String stringToSign = canonicalizedString.append("\n").append(canonicalizedResource.toString()).toString();

            // compute the hmac on the resulting string
            final String computedBase64Signature = computeHmac256(credentials, stringToSign);

            // set the authorization header
            StorageLogger.debug(opContext, "Signing %s", stringToSign);

            request.setRequestProperty("Authorization",
                    Strings.concat("SharedKey ", credentials.getAccountName(), ":", computedBase64Signature));
        }
    }
}
