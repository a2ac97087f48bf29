/*
 * Holds FormulaItem objects in an array that grows by ten slots when full, with addPos as both the
 * item count and the next append slot. insertItem shifts later items up, removeItem shifts them
 * down into a new array of the same length, and defragmentateList folds an item with empty sub and
 * top indices into the next item, when one exists, by prefixing its symbol text.
 */
package quarotia.objava2.more;

class FormulaItemList {
	private FormulaItem[] m_itemList;
	private int currentItem;
	private int addPos;
	
	public FormulaItem getItem(int i){
		return m_itemList[i];
	}


	public FormulaItemList(){
		currentItem=0;
		addPos=0;
		m_itemList=new FormulaItem[10];
	}
	
	public synchronized void removeItem(int pos){
		FormulaItem[] t=new FormulaItem[m_itemList.length];
		System.arraycopy(m_itemList,0,t,0,pos);
		System.arraycopy(m_itemList,pos+1,t,pos,m_itemList.length-pos-1);
		m_itemList=t;
		addPos--;
	}

	private synchronized void resize(){
		FormulaItem[] t=new FormulaItem[m_itemList.length+10];
		System.arraycopy(m_itemList,0,t,0,m_itemList.length);
		m_itemList=t;
	}
	
	protected synchronized void defragmentateList(){
		for (int k=0; k<m_itemList.length; k++){
			if (m_itemList[k]==null) break;
			// an item without indices is merged into the next one
			if (m_itemList[k].subIndex.length()==0 && m_itemList[k].topIndex.length()==0){
				//take the next ...
				String s=m_itemList[k].symbol.toString();
				if (k+1<m_itemList.length && m_itemList[k+1]!=null){
					m_itemList[k+1].symbol.insert(0,s);
					removeItem(k);
					// Steps back so slot k, now holding the merged item, is checked again: A and B
					// without indices before C give AB, then ABC.
					k--;
				}
			}
		}
	}

	public int getItemCount(){
		return addPos;
	}
	
	public void addItem(FormulaItem f){
		if (addPos==m_itemList.length){
			resize();
		}
		m_itemList[addPos++]=f;
	}
	
	public synchronized void clear(){
		m_itemList=new FormulaItem[10];
		currentItem=0;
		addPos=0;
	}

	public void insertItem(int pos,FormulaItem f){
		if (addPos==m_itemList.length){
			resize();
		}
		addPos++;
		// With an old count c, this moves c-pos items up one slot; pos equal to c moves none and
		// simply appends f.
		System.arraycopy(m_itemList,pos,m_itemList,pos+1,addPos-pos-1);
		m_itemList[pos]=f;
	}
}
