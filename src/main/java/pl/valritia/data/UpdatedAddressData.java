/*
 * Mutable pair of strings, a city and an address, whose package-visible fields same-package code
 * can set directly as well as through the public setters.
 */
package pl.valritia.data;

public class UpdatedAddressData
{
    String extractedCity;

    String refactoredAddress;

    public String getExtractedCity ()
    {
        return extractedCity;
    }

    public String getRefactoredAddress ()
    {
        return refactoredAddress;
    }

    public void setExtractedCity (String extractedCity)
    {
        this.extractedCity = extractedCity;
    }

    public void setRefactoredAddress (String refactoredAddress)
    {
        this.refactoredAddress = refactoredAddress;
    }
}
