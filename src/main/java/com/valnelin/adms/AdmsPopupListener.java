package com.valnelin.adms;

/**
 * Callbacks for a popup's open, closed, finished and failed states.
 */
public interface AdmsPopupListener {
	
	void onPopuoFinish(); // 전면 광고를 불러온 후 닫은 경우
	
	void onPopuoFailed(); // 전면 광고 호출 중 오류가 여러번 발생되어 더이상 호출을 하지 못할 경우
	
	void onPopuoOpen(); // 전면 광고가 열림 상태일때(초기상태 or 보여질때)
	
	void onPopuoClosed(); // 전면 광고가 닫힘 상태일때(숨겨졌을때)
	
}
