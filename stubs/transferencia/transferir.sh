#!/bin/sh
# SUBSTITUTO (stand-in): não é o programa de transferência de arquivos do banco. Escrito a partir
# do seu chamador (ControleAplicacao.abrirOffice, parâmetro "ProgramaTransferencia"): "transmite"
# os arquivos de remessa movendo-os da pasta de remessa para a subpasta "transmitidos" e diz
# quais moveu. A pasta vem do primeiro argumento ou da variável CHEQUES_REMESSA.
pasta="${1:-$CHEQUES_REMESSA}"
if [ -z "$pasta" ] || [ ! -d "$pasta" ]; then
	echo "Pasta de remessa não encontrada: $pasta" >&2
	exit 1
fi
mkdir -p "$pasta/transmitidos" || exit 1
quantidade=0
for arquivo in "$pasta"/*; do
	[ -f "$arquivo" ] || continue
	if mv "$arquivo" "$pasta/transmitidos/"; then
		echo "Transmitido: $(basename "$arquivo")"
		quantidade=$((quantidade + 1))
	fi
done
if [ "$quantidade" -eq 0 ]; then
	echo "Nenhum arquivo de remessa em $pasta"
fi
exit 0
