/*
 * Holds what a login produced: the connection info from the connections POST, the cookies from
 * that exchange and the OSN context. The invocation handler reads these on each request. The
 * cookie list is stored and extended in place, not copied, so changes made through addCookie reach
 * the list the caller passed in.
 */
package oracle.retail.apps.framework.collab.osn.core;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.osn.connection.model.OSNConnectionInfo;
import oracle.retail.apps.framework.collab.osn.core.model.OSNCookie;
import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

public class OSNSession extends OSNDomainObj implements CollabSession {

	private static final long serialVersionUID = 1L;

	private List<OSNCookie> mCookies;

	private OSNContext mContext;

	private OSNConnectionInfo mConnInfo;

	/*
	 * (non-Javadoc)
	 *
	 * @see oracle.retail.apps.framework.collab.common.CollabSession#getProvider(
	 * )
	 */
	@Override
	public String getProvider() {
		return "osn";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see oracle.retail.apps.framework.collab.common.CollabSession#getConfig()
	 */
	@Override
	public OSNContext getConfig() {
		return mContext;
	}

	public OSNSession(OSNConnectionInfo connInfo, List<OSNCookie> cookies, OSNContext config) {
		super();
		this.mConnInfo = connInfo;
		this.mCookies = cookies;
		this.mContext = config;
	}

	public void setCookies(List<OSNCookie> cookies) {
		this.mCookies = cookies;
	}

	public List<OSNCookie> getCookies() {
		return mCookies;
	}

	/**
	 * Creates the list on first use when none was supplied.
	 */
	public void addCookie(OSNCookie cookie) {
		if (mCookies == null) {
			mCookies = new ArrayList<OSNCookie>();
		}
		mCookies.add(cookie);
	}

	public void setConnectionInfo(OSNConnectionInfo connInfo) {
		this.mConnInfo = connInfo;
	}

	public OSNConnectionInfo getConnectionInfo() {
		return mConnInfo;
	}

	@Override
	public String getUserId() {
		// Returns null unless both the connection info and its user are present.
		if(mConnInfo!=null && mConnInfo.getUser()!=null)
			return mConnInfo.getUser().getName();
		return null;
	}
}
