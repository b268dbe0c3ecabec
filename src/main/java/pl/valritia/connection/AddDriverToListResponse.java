/*
 * Parses an S5 reply into the ids of favourite and blacklisted drivers; S5 is not among the types
 * BaseResponse turns into exceptions, so it reaches handleContent here.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;

public class AddDriverToListResponse extends BaseResponse
{
	private AddDriverToList mAddDriverToList;

	public AddDriverToListResponse(Exception exception)
	{
		super(exception);
	}

	public AddDriverToListResponse(Integer integer, String s, Header[] headers, InputStream inputStream)
	{
		super(integer, s, headers, inputStream);
	}

	@Override
	protected void handleContent(ResponseMessage responseMessage)
	{
		switch (responseMessage.getType())
		{
			// Other message types leave mAddDriverToList null.
			case S5:
				mAddDriverToList = getGson().fromJson(responseMessage.getData(), AddDriverToList.class);
				break;
		}
	}

	/**
	 * Never returns null: without a parsed S5 reply it gives a fresh empty object whose two id
	 * lists are null, so callers must still check the lists.
	 */
	public AddDriverToList getAddDriverToList()
	{
		return mAddDriverToList != null ? mAddDriverToList : new AddDriverToList();
	}

	public class AddDriverToList
	{
		@Expose
		@SerializedName("favouriteDriversIds")
		private ArrayList<Long> mFavouriteDriverIds;

		@Expose
		@SerializedName("blacklistDriversIds")
		private ArrayList<Long> mBlackListDriverIds;

		public ArrayList<Long> getFavouriteDriverIds()
		{
			return mFavouriteDriverIds;
		}

		public ArrayList<Long> getBlackListDriverIds()
		{
			return mBlackListDriverIds;
		}
	}
}
